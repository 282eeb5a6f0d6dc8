package app.geo;

import com.quavara.shovelius.data.contryCode.GetResponse;

import core.callback.Callback;

/**
 * Supplies the country lookup result, reporting either a response or an exception.
 */
public interface CountryCodeLoader {
    void loadCountryCode(Callback<GetResponse> successCallback, Callback<Exception> errorCallback);
}
