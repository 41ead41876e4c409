package cn.valleria.gupiaobucang.fragment.query;

public class IsNumeric {

    /** Digits with at most one decimal point; callers reject "" and "." themselves. */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]*\\.?[0-9]*");
    }
}
