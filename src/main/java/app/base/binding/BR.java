/*
 * Fixed integer ids for binding variables, used by generated bindings when setting a variable or
 * signalling a change; id 0, _all, stands for every property at once.
 */
package app.base.binding;

/**
 * Variable ids of every data-binding layout in the app.
 */
public class BR {
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int data = 2;
    public static final int viewModel = 3;
    public static final int vm = 4;
    public static final int presenter = 5;
    public static final int photosAdapter = 6;
    public static final int receiverAdapter = 7;
    public static final int imageAdapter = 8;
    public static final int item = 9;
}
