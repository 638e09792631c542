// Stand-in for the maker's region type (not served): a country; toString is what lists show.
package com.mindbodyonline.domain

class WorldRegionCountry(val code: String, val name: String) {
    override fun toString() = name
}
