package app.ui.event

/** How an axis of the report graph is labelled: HEADER adds the axis title above its values. */
enum class LabelType { HEADER, VALUES }
