package app.contactorder

// Runs the optional action only when the condition holds.
internal class ContactOrderConditionalAction(
    private val condition: Boolean,
    private val action: (() -> Unit)?
) : () -> Unit {
    /**
     * The condition is fixed at construction, so later changes are not seen. A null action is
     * skipped even when the condition holds.
     */
    override fun invoke() {
        if (condition) {
            action?.invoke()
        }
    }
}
