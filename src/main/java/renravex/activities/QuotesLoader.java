/*
 * On every load call, wraps each string of the love_quotes array resource, in resource order, as a
 * QuoteItem in a new list.
 */
package renravex.activities;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the love_quotes array into quote items.
 */
class QuotesLoader {
    final Context context;

    QuotesLoader(Context context) {
        this.context = context;
    }

    ArrayList<QuoteItem> load() {
        ArrayList<QuoteItem> quotes = new ArrayList<QuoteItem>();
        for (String text : context.getResources().getStringArray(R.array.love_quotes)) {
            quotes.add(new QuoteItem(text));
        }
        return quotes;
    }
}
