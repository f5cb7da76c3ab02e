/*
 * An empty public class that declares no fields or methods.
 */
package org.wellevel.games;

public class SDK360 {		
}
