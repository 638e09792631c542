// Stand-in for the maker's region type (not served): a state or province of a country.
package com.mindbodyonline.domain

class WorldRegionProvince(val code: String, val name: String)
