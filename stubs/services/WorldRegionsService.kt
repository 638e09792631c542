// Stand-in for the world-regions server: serves the countries and provinces of world_regions.txt
// beside it (a line a country: code|name|code:name,... of its provinces, if it has any) and answers
// on the main thread, as a network callback would.
package services

import android.os.Handler
import android.os.Looper
import com.mindbodyonline.domain.WorldRegionCountry
import com.mindbodyonline.domain.WorldRegionProvince
import java.io.FileNotFoundException
import java.util.function.Consumer

class WorldRegionsService {
    private val mainThread = Handler(Looper.getMainLooper())

    fun getCountries(onSuccess: Consumer<List<WorldRegionCountry>>, onError: Consumer<Exception>) =
        answer(onSuccess, onError) { regions().map { WorldRegionCountry(it[0], it[1]) } }

    fun getProvinces(countryCode: String, onSuccess: Consumer<List<WorldRegionProvince>>, onError: Consumer<Exception>) =
        answer(onSuccess, onError) {
            regions().filter { it[0] == countryCode && it.size > 2 }.flatMap { it[2].split(',') }
                .map { it.split(':').let { (code, name) -> WorldRegionProvince(code, name) } }
        }

    private fun regions() =
        (javaClass.getResourceAsStream("world_regions.txt") ?: throw FileNotFoundException("world_regions.txt"))
            .bufferedReader().use { it.readLines() }.filter { it.isNotBlank() }.map { it.split('|') }

    private fun <T> answer(onSuccess: Consumer<T>, onError: Consumer<Exception>, read: () -> T) {
        try {
            val value = read()
            mainThread.post { onSuccess.accept(value) }
        } catch (e: Exception) {
            mainThread.post { onError.accept(e) }
        }
    }
}
