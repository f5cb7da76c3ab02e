package org.wellevel.games;

public class PurchaseChtExDelegate {
	
}
