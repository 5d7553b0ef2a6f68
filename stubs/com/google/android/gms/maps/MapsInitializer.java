// Stand-in for Google's map library, which is not rebuilt here: there is nothing to initialise.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {

    public static void initialize(Context context) {
    }
}
