/*
 * An empty class with no members, holding no state or behavior.
 */
package com.cylaria.clientapp.util

class IntentUtil
