/*
 * Number that keeps its text and parses it again on every conversion, with equality and hashing
 * based on the string alone.
 */
package rock.paper.scissors;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value)  {
        this.value = value;
    }

    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            // Text too wide for int falls back to long and is cut to its low 32 bits, so
            // "4294967297" becomes 1; text such as "3.7" reaches BigDecimal and gives 3.
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException ignore) {
            }
            return new BigDecimal(value).intValue();
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignore) {
        }
        // Text with a fraction goes through BigDecimal, so "3.7" gives 3; text that is not a
        // number at all throws NumberFormatException.
        return new BigDecimal(value).longValue();
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public final String toString(){
        return value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof StringNumber) {
            StringNumber that = (StringNumber) obj;
            String a = value;
            String b = that.value;
            return (a == b || a.equals(b));
        }
        return false;
    }
}
