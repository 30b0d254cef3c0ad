/*
 * Shows the quotes returned by QuotesLoader in a vertical list and gives each tap to QuoteClick
 * with the row's position. Leaving through system back reports RESULT_CANCELED to the caller, and
 * the back button goes through QuotesBackClick.
 */
package renravex.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LoveQuotes_Activity extends Activity {
    ArrayList<QuoteItem> quotes;
    ImageView backButton;
    RecyclerView quotesList;
    public LoveQuotes_Activity()
    {
        // This empty list is replaced by the loader's result in onCreate.
        quotes=new ArrayList<>();
    }
    @Override
    public void onBackPressed() {
            // Any caller waiting on a result gets RESULT_CANCELED when the user leaves with system
            // back.
            setResult(RESULT_CANCELED);
            finish();
    }
    class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuotesHolder>
    {
        @Override
        public int getItemCount() {
            return quotes.size();
        }

        @Override
        public void onBindViewHolder(QuotesHolder holder, final int position) {
           holder.quoteText.setText(quotes.get(position).text);
           // QuoteClick gets the adapter and the bind-time position, which indexes into quotes.
           holder.quoteText.setOnClickListener(new QuoteClick(QuotesAdapter.this,position));
        }

        @Override
        public QuotesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.quotesdataitem,parent,false);
            return new QuotesHolder(view);
        }
        public class QuotesHolder extends RecyclerView.ViewHolder {

            public TextView quoteText;
            public QuotesHolder(View view)
            {
                super(view);
                quoteText=view.findViewById(R.id.singlequotes);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_quotas_activity);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        backButton=findViewById(R.id.back_love) ;
        quotesList=findViewById(R.id.love_quoteslist);
        QuotesLoader quotesLoader=new QuotesLoader(LoveQuotes_Activity.this);
        // The adapter depends on this assignment, because it reads quotes through the outer field.
        quotes=quotesLoader.load();
        // When the loader returns nothing, no adapter or layout manager is set and the list stays
        // blank.
        if(quotes.size()>0)
        {
            LinearLayoutManager layoutManager=new LinearLayoutManager(LoveQuotes_Activity.this,LinearLayoutManager.VERTICAL,false);
            quotesList.setLayoutManager(layoutManager);
            QuotesAdapter quotesAdapter=new QuotesAdapter();
            quotesList.setAdapter(quotesAdapter);
        }
        // The back button is wired whether or not any quotes loaded.
        backButton.setOnClickListener(new QuotesBackClick(LoveQuotes_Activity.this));
    }
}
