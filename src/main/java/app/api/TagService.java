/*
 * Declares one suspending call that resolves search text to a list of LocationItem.
 */
package app.api;

import java.util.List;

import app.locations.adapters.LocationItem;

import kotlin.coroutines.Continuation;

public interface TagService {

    Object getLocationItems(String search, Continuation<? super List<LocationItem>> continuation);

}
