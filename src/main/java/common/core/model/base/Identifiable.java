/*
 * Marks objects that can report a unique identity value.
 */
package common.core.model.base;

/**
 * 有唯一标识的对象
 */
public interface Identifiable {
    Object getIdentity();
}
