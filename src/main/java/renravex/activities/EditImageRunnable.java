/*
 * Restores the edit tab's unpressed colour, then asks the activity to pick an image with request
 * code 222.
 */
package renravex.activities;

class EditImageRunnable implements Runnable
{
    final EditClick holder;

    EditImageRunnable(EditClick holder)
    {
        this.holder = holder;
    }
    @Override
    public void run()
    {
        holder.activity.editTab.setBackgroundColor(holder.activity.getResources().getColor(R.color.bkgunpressedcolor));
        holder.activity.pickImage(222, "EDIT IMAGE");
    }
}
