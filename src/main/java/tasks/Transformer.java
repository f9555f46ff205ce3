package tasks;

/**
 * Function from a finished task to a result object; ChainListener holds one.
 */
public interface Transformer
{
    public abstract Object apply(Task task);
}
