/*
 * Limits a text field to whole numbers from 0 to 60 by checking the complete text an edit would
 * leave behind.
 */
package listeners;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter
{
    public final int minValue;
    public final int maxValue;
    
    public RangeInputFilter()
    {
        super();
        minValue = 0;
        maxValue = 60;
    }
    
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        try
        {
            // Checks the text the edit would leave: "5" then "9" gives 59, which is allowed;
            // "6" then "1" gives 61, which is rejected.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length()));
            if(isInRange(minValue, maxValue, input)) {
                // A null return tells Android to accept the typed characters as they are.
                return null;
            }
        }
        catch (NumberFormatException nfe) {}
        // An empty return drops the typed characters; this also happens when the text the edit
        // would leave is not a number, such as a letter.
        return "";
    }
    
    private final boolean isInRange(int a, int b, int c)
    {
        // Accepts c between a and b inclusive, whichever of the two is larger, so the bounds may
        // be given in either order.
        return((b > a)?(c >= a && c <= b):(c >= b && c <= a));
    }
}
