/*
 * Sorts Panel objects by their image's z-order, lowest first, by subtracting one value from the
 * other. Both arguments are cast to Panel, so any other type throws ClassCastException.
 */
package com.garviria.android.piccollage.controller;

import java.util.Comparator;

class ZOrderComparatorAlt implements  Comparator<Object>{
	final CollageController controller;

	ZOrderComparatorAlt(CollageController controller) {
		this.controller = controller;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareZOrder((Panel)lhs, (Panel)rhs);
	}
	
	public int compareZOrder(Panel panel1, Panel panel2) {
		// Example: z-orders 7 and 4 give 3, so panel2 sorts before panel1.
		return panel1.getImage().getZOrder() - panel2.getImage().getZOrder();
	}
}
