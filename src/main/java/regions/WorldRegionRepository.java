/*
 * Loads countries and provinces through WorldRegionsService and caches the latest country list;
 * getInstance returns the instance Koin provides.
 */
package regions;

import com.mindbodyonline.domain.WorldRegionCountry;
import com.mindbodyonline.domain.WorldRegionProvince;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import services.WorldRegionsService;

/**
 * Countries and their provinces from the world-regions service; the countries are kept once loaded.
 */
public class WorldRegionRepository {
    private final WorldRegionsService service;
    private List<WorldRegionCountry> countries = new ArrayList<>();

    public WorldRegionRepository(WorldRegionsService service) {
        this.service = service;
    }

    /**
     * The app's repository, from Koin.
     */
    public static WorldRegionRepository getInstance() {
        return KoinJavaComponent.get(WorldRegionRepository.class);
    }

    /**
     * The countries loaded so far; empty before the first load ends.
     */
    public List<WorldRegionCountry> getCachedCountries() {
        // Returns the cached list itself, not a copy; each successful fetch replaces the list
        // rather than changing it.
        return countries;
    }

    public void fetchCountries(Consumer<List<WorldRegionCountry>> onSuccess, Consumer<Exception> onError) {
        // The cache takes the loaded list before onSuccess runs, so the callback already sees it
        // in getCachedCountries; a failure leaves the cache unchanged.
        service.getCountries(loaded -> {
            countries = loaded;
            onSuccess.accept(loaded);
        }, onError);
    }

    /**
     * Loads the country's provinces; a failure goes to onError, or is dropped when that is null.
     */
    public void fetchProvinces(WorldRegionCountry country, Consumer<List<WorldRegionProvince>> onSuccess, Consumer<Exception> onError) {
        // A null onError becomes a no-op, so the service always gets a handler.
        service.getProvinces(country.getCode(), onSuccess, onError != null ? onError : e -> { });
    }

    /**
     * The index of the default country, the device's, in countries; -1 when it is not there.
     */
    public static int indexOf(List<WorldRegionCountry> countries) {
        // The default locale's region, matched without regard to case: a device locale of en_CA
        // finds a country with code "ca" or "CA".
        String code = Locale.getDefault().getCountry();
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCode().equalsIgnoreCase(code)) return i;
        }
        return -1;
    }
}
