package renravex.activities;

/**
 * Delayed part of the reset tab: clears its highlight, then empties the text and the caption.
 */
class EditorResetRunnable implements Runnable
{
    final EditorResetClick holder;

    EditorResetRunnable(EditorResetClick holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        // Runs after a delay, so the tab shows as pressed for a moment before it returns to the
        // unpressed colour.
        holder.activity.resetTab.setBackgroundColor(holder.activity.getResources().getColor(R.color.bkgunpressedcolor));
        // Both fields are emptied, so a later back key cannot copy the old input back into the
        // caption.
        holder.activity.textInput.setText("");
        holder.activity.caption.setText("");
    }
}
