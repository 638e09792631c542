/*
 * Carries one country fetch across activity instances: loadCountries starts at most one fetch,
 * deliver runs its outcome on the attached listener or keeps it in pendingResult, and attach runs
 * a kept outcome on the newly attached listener. Calling detach between instances makes a fetch
 * that ends in that gap wait for the next attach instead of calling the old listener.
 */
package state;

import com.mindbodyonline.domain.WorldRegionCountry;

import java.util.List;

import regions.WorldRegionRepository;

/**
 * Kept across the add-card screen's recreation as its non-configuration instance: a country load
 * started by one activity instance ends in whichever instance is attached, or waits for the next to
 * attach.
 */
public class AddPaymentCardState {
    public interface CountryLoadListener {
        void onCountriesLoaded(List<WorldRegionCountry> countries, int defaultIndex);

        void onCountryLoadFailed(Exception e);
    }

    private CountryLoadListener listener;
    private boolean loading;
    private Runnable pendingResult;

    public void attach(CountryLoadListener listener) {
        this.listener = listener;
        if (pendingResult != null) {
            // The field is cleared before the outcome runs, so a kept outcome is delivered only
            // once.
            Runnable result = pendingResult;
            pendingResult = null;
            result.run();
        }
    }

    public void detach() {
        listener = null;
    }

    /**
     * Starts loading the countries unless a load is already under way.
     */
    public void loadCountries() {
        // Calls made during a fetch are ignored, and that fetch's outcome still arrives.
        if (loading) return;
        loading = true;
        WorldRegionRepository.getInstance().fetchCountries(
                countries -> deliver(() -> listener.onCountriesLoaded(countries, WorldRegionRepository.indexOf(countries))),
                e -> deliver(() -> listener.onCountryLoadFailed(e)));
    }

    private void deliver(Runnable result) {
        loading = false;
        if (listener != null) result.run();
        else pendingResult = result;
    }
}
