/* Stand-in for AutoSize's CancelAdapt marker (com.valrivel.autosize.internal), not served by any registry. */
package com.valrivel.autosize.internal;

/** Marks an activity that keeps the system density instead of the adapted one. */
public interface CancelAdapt {
}
