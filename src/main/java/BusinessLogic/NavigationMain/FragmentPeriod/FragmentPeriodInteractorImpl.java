/*
 * Loads the list of periods either from a remote API or from a local store and reports the result
 * to an OnPeriodLoadFinishedListener; it can also write a list to the local store. The server path
 * runs asynchronously through Retrofit. It reports success only for a 2xx response with a non-null
 * body and sends every other outcome, network errors included, to onPeriodLoadedFailure with no
 * detail. The database path runs on the calling thread and calls the listener only when the stored
 * list is non-null.
 */
package BusinessLogic.NavigationMain.FragmentPeriod;

import api.ApiClient;
import api.ApiInterface;

import contract.NavigationMain.FragmentPeriodInteractor;

import database.PeriodLocalDataSource;

import java.util.List;

import model.Period;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.Constants.ResponseCode;

public class FragmentPeriodInteractorImpl implements FragmentPeriodInteractor {

    //Loads the periods from the server
    @Override
    public void loadPeriodFromServer(final OnPeriodLoadFinishedListener listener) {

        //Create the API service
        ApiInterface apiClient = ApiClient.getClient(0).create(ApiInterface.class);

        Call<List<Period>> call = apiClient.getPeriodsResponse();

        // enqueue returns at once and the listener is called later from onResponse or onFailure,
        // so no result exists yet when this method returns.
        call.enqueue(new Callback<List<Period>>() {
            @Override
            public void onResponse(Call<List<Period>> call, Response<List<Period>> response) {

                int statusCode  = response.code();
                List<Period> periods = response.body();

                System.out.println("Period Status Code - " + response);
                System.out.println("Raw  Period Response - " + response.raw());
                System.out.println("Period Response Message " + response.message());
                System.out.println("Period Response Header " + response.headers());
                System.out.println("Period Response Body " + response.body());
                System.out.println("Period Response Error Body " + response.errorBody());


                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        if (periods != null) {
                            listener.onPeriodLoadedSuccessFromServer(periods);
                        } else {
                            listener.onPeriodLoadedFailure();
                        }
                    } else {
                        listener.onPeriodLoadedFailure();
                    }
                } else {
                    // An unauthorized status ends in the same failure callback as any other
                    // non-2xx code.
                    if (statusCode == ResponseCode.UNAUTHORIZED) {
                        listener.onPeriodLoadedFailure();

                    } else {
                        listener.onPeriodLoadedFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Period>> call, Throwable t) {
                // Reached when no usable HTTP response arrives, such as on a network error or a
                // body that cannot be converted.
                listener.onPeriodLoadedFailure();
            }
        });

    }


    @Override
    public void loadPeriodFromDatabase(final OnPeriodLoadFinishedListener listener) {
        //Load the period data from database if its not null
        List<Period> periods = PeriodLocalDataSource.getInstance().getPeriods(false);
        // A null list produces no callback at all, so the listener hears neither success nor
        // failure.
        if (periods != null) {
            listener.onPeriodLoadedSuccessFromDatabase(periods);
        }
    }


    @Override
    public void savePeriodDataToDatabase(List<Period> periods) {
        PeriodLocalDataSource.getInstance().savePeriods(periods);

    }
}
