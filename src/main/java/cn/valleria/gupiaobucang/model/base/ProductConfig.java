/*
 * Holds fixed product identifiers and a terms page address. getProductNoList hands out a list
 * holding the single product identifier.
 */
package cn.valleria.gupiaobucang.model.base;

import java.util.ArrayList;

public class ProductConfig {
    private final static String PRODUCT_PRO_SERVICE_1_YEAR = "android.identity.iap.member1year";
    public final static String TERM_URL = "https://www.vendor.example/static/app/color/term.html";

    public static ArrayList<String> getProductNoList(){
        // Each call builds a new list, so a caller may change its copy without affecting other
        // callers.
        ArrayList<String> list = new ArrayList<>(2);
        list.add(PRODUCT_PRO_SERVICE_1_YEAR);
        return list;
    }

}
