/*
 * Checks the task rules: a task completes only once, a DispatchListener runs its target on the
 * executor it was given, a ChainListener turns its source's completion into a value or a task for
 * a dependent task, and a cancel passes along a chain without reaching failure listeners. A latch
 * added as a completion listener lets tests wait for work done on the background executor.
 */
package tasks;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * If the task has already completed, ListenerList runs the listener at once, so the latch
     * comes back already open.
     */
    static CountDownLatch completion(Task task) {
        CountDownLatch done = new CountDownLatch(1);
        task.dispatcher.add(task, t -> done.countDown());
        return done;
    }

    @Test
    public void failureReachesListenersOnceOnTheMainThreadLater() {
        TaskSetter setter = new TaskSetter();
        List<Object> seen = new ArrayList<>();
        // Both listeners hand their work to the main looper, so nothing reaches the list until it
        // is idled.
        setter.task.dispatcher.add(setter.task, new DispatchListener(Tasks.MAIN_EXECUTOR, (FailureListener) seen::add));
        setter.task.dispatcher.add(setter.task, new DispatchListener(Tasks.MAIN_EXECUTOR, (SuccessListener) seen::add));
        Exception first = new Exception("first");
        setter.setException(first);
        // The failure was dispatched at once, but the listeners' work is still queued on the main
        // thread.
        assertTrue(seen.isEmpty());
        // A second failure is ignored because the task is already complete; a null one is refused
        // with a NullPointerException.
        setter.setException(new Exception("second"));
        assertThrows(NullPointerException.class, () -> setter.setException(null));
        ShadowLooper.idleMainLooper();
        // The failure listener got the first exception and the success listener got the task, each
        // once, in the order they were added.
        assertEquals(Arrays.asList(first, setter.task), seen);
        assertSame(first, setter.task.exception);
    }

    @Test
    public void chainTakesTheTransformersValue() throws Exception {
        TaskSetter source = new TaskSetter();
        Task chained = new Task();
        CountDownLatch done = completion(chained);
        // Mode 0: the transformer's value becomes the chained task's result itself, here "after
        // boom" from the source's failure message.
        source.task.dispatcher.add(source.task, new ChainListener(Tasks.BACKGROUND_EXECUTOR, t -> "after " + t.exception.getMessage(), chained, 0));
        source.setException(new Exception("boom"));
        // The transformer runs on the background executor, so the test waits up to five seconds.
        assertTrue(done.await(5, SECONDS));
        assertTrue(chained.succeeded);
        assertEquals("after boom", chained.result);
    }

    @Test
    public void chainThroughAReturnedTaskPassesItsFailureOn() throws Exception {
        TaskSetter source = new TaskSetter();
        TaskSetter returned = new TaskSetter();
        Task chained = new Task();
        CountDownLatch done = completion(chained);
        Exception failure = new Exception("returned");
        returned.setException(failure);
        // The returned task has already failed, so the chain's listeners on it run as they are added.
        source.task.dispatcher.add(source.task, new ChainListener(Tasks.BACKGROUND_EXECUTOR, t -> returned.task, chained, 1));
        source.setException(new Exception("source"));
        assertTrue(done.await(5, SECONDS));
        assertFalse(chained.succeeded);
        assertSame(failure, chained.exception);
    }

    @Test
    public void aCanceledTaskSkipsFailureListenersAndCancelsItsChain() throws Exception {
        Task canceled = new Task();
        // The task is marked complete and canceled by hand, with no exception set and no dispatch
        // yet.
        canceled.completed = true;
        canceled.canceled = true;
        List<Object> failures = new ArrayList<>();
        // Runnable::run runs the step on the dispatching thread, so the failure list can be
        // checked right after dispatch.
        canceled.dispatcher.add(canceled, new DispatchListener(Runnable::run, (FailureListener) failures::add));
        TaskSetter source = new TaskSetter();
        Task chained = new Task();
        CountDownLatch done = completion(chained);
        source.task.dispatcher.add(source.task, new ChainListener(Tasks.BACKGROUND_EXECUTOR, t -> canceled, chained, 1));
        source.setException(new Exception());
        // The chain's listeners run once either way: those added before this call run now, and any
        // added later run at once because dispatch drops the list.
        canceled.dispatcher.dispatch(canceled);
        assertTrue(done.await(5, SECONDS));
        assertTrue(chained.isCanceled());
        assertTrue(failures.isEmpty());
    }
}
