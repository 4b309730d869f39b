package app.content;

import app.pipeline.PipelineItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing the state of pipeline screen selection.
 *
 * @param pipelines The list of pipeline items
 * @param activePipelineIndex The index of the active pipeline
 */
public final class PipelineState {
    public final List<PipelineItem> pipelines;
    /**
     * The initial state uses -1 for no selection. The value is never checked against the list, so
     * readers use getOrNull.
     */
    public final int activePipelineIndex;

    /**
     * Constructor for PipelineState.
     *
     * @param pipelines The list of pipeline items
     * @param activePipelineIndex The index of the active pipeline
     */
    public PipelineState(List<PipelineItem> pipelines, int activePipelineIndex) {
        this.pipelines = pipelines;
        this.activePipelineIndex = activePipelineIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PipelineState)) {
            return false;
        }
        PipelineState otherState = (PipelineState) other;
        // Compares the whole list and then the index, so re-emitting the same list with the same
        // index gives an equal state.
        if (!Intrinsics.areEqual(this.pipelines, otherState.pipelines)) {
            return false;
        }
        return this.activePipelineIndex == otherState.activePipelineIndex;
    }

    @Override
    public final int hashCode() {
        int result = pipelines.hashCode();
        // Example: a list hash of 5 with index 2 gives 5*31 + 2 = 157.
        return (result * 31) + Integer.hashCode(activePipelineIndex);
    }

    @Override
    public final String toString() {
        return "PipelineState(pipelines=" + pipelines + ", activePipelineIndex=" + activePipelineIndex + ")";
    }
}
