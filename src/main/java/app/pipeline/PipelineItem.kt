package app.pipeline

import app.node.KgoNode

/** A tab's pipeline: its root [node], its pages and the router that adds to them. */
class PipelineItem(
    @JvmField val node: KgoNode,
    @JvmField val pipeline: PagePipeline,
    @JvmField val router: PipelineRouter = pipeline,
)
