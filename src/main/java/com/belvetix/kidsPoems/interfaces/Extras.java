/*
 * Constants for the list modes and the keys of the intent extras.
 */
package com.belvetix.kidsPoems.interfaces;

public interface Extras {
    int ALL_LIST = 0;
    int FAVOURITE_LIST = 1;
    String SELECTION = "from";
    String DATA = "id";
}
