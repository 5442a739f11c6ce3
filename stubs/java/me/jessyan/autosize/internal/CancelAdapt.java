/* Stand-in for AutoSize's CancelAdapt marker (me.jessyan.autosize.internal), not served by any registry. */
package me.jessyan.autosize.internal;

/** Marks an activity that keeps the system density instead of the adapted one. */
public interface CancelAdapt {
}
