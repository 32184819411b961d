/*
 * Integer ids for the data-binding variable names, numbered 0 to 11; DataBinderMapperImpl maps
 * each id back to its name, and 0 stands for _all.
 */
package jp.ad.sakura.saclapp;

public class BR {
    public static final int _all = 0;
    public static final int account = 1;
    public static final int accountAdapter = 2;
    public static final int hasListUpdated = 3;
    public static final int news = 4;
    public static final int powerStatus = 5;
    public static final int selectedZone = 6;
    public static final int server = 7;
    public static final int serverAdapter = 8;
    public static final int usageFee = 9;
    public static final int viewModel = 10;
    public static final int zone = 11;
}
