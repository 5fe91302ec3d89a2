/*
 * Formats millisecond timestamps as US-style date, time or date-time text, and builds an
 * opening-hours string from two HH:mm values. formatHours picks one of three string resources and
 * passes each bound through to12HourTime, which parses with the 24-hour pattern and reprints with
 * the unpadded 12-hour pattern.
 */
package app.datetime;

import android.content.Context;
import android.text.TextUtils;

import com.callebex.socialmedia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class HoursFormatter {
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat time24Format;
    private SimpleDateFormat shortTimeFormat;
    public HoursFormatter() {
        // Output formats for timestamps
        dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.US);
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

        // For hours parsing
        time24Format = new SimpleDateFormat("HH:mm", Locale.US);
        shortTimeFormat = new SimpleDateFormat("h:mm a", Locale.US);
    }
    /**
     * Turns an HH:mm value into its 12-hour form, so 13:05 becomes 1:05 PM; a parse failure is
     * logged and returns an empty string, which leaves that slot blank in the hours text.
     */
    private String to12HourTime( String time24 ) {
        String twelveHourTime;
        try {
            Date date = time24Format.parse( time24 );
            twelveHourTime = shortTimeFormat.format( date );
        } catch( ParseException e ) {
            Timber.e( e );
            twelveHourTime = "";
        }
        return twelveHourTime;
    }
    public String formatDateTime( long timestamp ) {
        return dateTimeFormat.format( new Date(timestamp) );
    }
    public String formatDate( long timestamp ) {
        return dateFormat.format( new Date(timestamp) );
    }
    public String formatTimestamp( long timestamp ) {
        return dateTimeFormat.format( new Date(timestamp) );
    }
    public String formatTime( long timestamp ) {
        return timeFormat.format( new Date(timestamp) );
    }
    public String formatHours( Context context, String startTime24, String endTime24 ) {
        String hoursStr;
        // TextUtils.isEmpty is true for null as well as empty, so a missing bound gets the
        // empty-field text and never reaches the parser.
        if( TextUtils.isEmpty( startTime24 ) || TextUtils.isEmpty( endTime24 ) ) {
            hoursStr = context.getString( R.string.gmb_details_empty_field );
        } else if( startTime24.equals("00:00") && endTime24.equals("24:00") ) {
            hoursStr = context.getString( R.string.gmb_details_round_the_clock );
        } else {
            // Covers every other non-empty pair, including an end of 24:00 after a later start;
            // the lenient default parse rolls 24:00 over to midnight, which prints as 12:00 AM.
            hoursStr = context.getString( R.string.gmb_details_hours, to12HourTime(startTime24), to12HourTime(endTime24));
        }
        return hoursStr;
    }
}
