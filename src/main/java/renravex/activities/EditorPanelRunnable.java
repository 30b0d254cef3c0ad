/*
 * Starts the activity's text animator when run, after the text panel has been laid out.
 */
package renravex.activities;

class EditorPanelRunnable implements Runnable
{
   final EditTextClick holder;

    EditorPanelRunnable(EditTextClick holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        holder.activity.textAnimator.start();
    }
}
