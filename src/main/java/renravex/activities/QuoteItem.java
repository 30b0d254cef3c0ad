package renravex.activities;

/**
 * One quote of the quotes list.
 */
class QuoteItem {
    /**
     * Set once from one entry of the love_quotes array.
     */
    final String text;

    QuoteItem(String text) {
        this.text = text;
    }
}
