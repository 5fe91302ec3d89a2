/*
 * Converts dates between the client's MM/dd/yy text and ISO yyyy-MM-dd text, using US-locale
 * formatters built once per instance and shared by both methods.
 */
package app.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class DateConverter {
    private SimpleDateFormat isoDateFormat;
    private SimpleDateFormat clientDateFormat;
    public DateConverter() {
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        clientDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
    }

    public String formatDate( Date date ) {
        return clientDateFormat.format( date );
    }

    public String toIsoDate( String clientDate ) {
        String isoDate;
        try {
            // Parses the two-digit-year client text, with the century resolved by
            // SimpleDateFormat's window around when the formatter was created, then reprints it as
            // four-digit year, month and day.
            isoDate = isoDateFormat.format(clientDateFormat.parse(clientDate));
        } catch (ParseException e) {
            Timber.e( e, "Cannot parse client date" );
            // Unparsable input yields today's date in the yyyy-MM-dd pattern.
            isoDate = isoDateFormat.format(new Date());
        }
        return isoDate;
    }
}
