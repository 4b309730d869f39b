/*
 * Value type naming a module by its id and an optional parent id, with equality, hashing and the
 * text form all built from both fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Module {
    public final String parentId;
    public final String moduleId;

    /**
     * Arguments arrive as moduleId and then parentId, the reverse of the field declaration order,
     * so callers must match them by meaning, not by field position.
     */
    public Module(String moduleId, String parentId) {
        this.moduleId = moduleId;
        this.parentId = parentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Module)) {
            return false;
        } else {
            Module moduleInfo = (Module)other;
            if (!Intrinsics.areEqual(moduleId, moduleInfo.moduleId)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(parentId, moduleInfo.parentId)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // moduleId is dereferenced, so it must be non-null; a null parentId adds 0, so the hash is
        // then just moduleId.hashCode() * 31.
        int result = moduleId.hashCode();
        String parent = this.parentId;
        return result * 31 + (parent == null ? 0 : parent.hashCode());
    }

    @Override
    public String toString() {
        return "Module(moduleId=" + moduleId + ", parentId=" + parentId + ")";
    }
}
