/*
 * Declares an empty class with no fields or methods.
 */
package com.velviren.iplt20game.App;

public class Constants {
}
