package renravex.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A tapped quote goes back to the caller as the extra "quote".
 */
class QuoteClick implements View.OnClickListener
{
    final LoveQuotes_Activity.QuotesAdapter adapter;
    final int position;

    QuoteClick(LoveQuotes_Activity.QuotesAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The adapter does not reach its activity; the clicked view's context is that activity.
        LoveQuotes_Activity activity = (LoveQuotes_Activity) view.getContext();
        // The position was fixed at bind time; the caller reads the text from the extra "quote".
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("quote", activity.quotes.get(position).text));
        // Finishing here delivers the result to the caller's onActivityResult.
        activity.finish();
    }
}
