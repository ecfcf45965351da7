/*
 * Sorts Panel objects by their image's z-order, lowest first, by subtracting one value from the
 * other. Both arguments are cast to Panel, so any other type throws ClassCastException.
 */
package com.garviria.android.piccollage.controller;

import java.util.Comparator;

class ZOrderComparator implements Comparator<Object>{
	final CollageController controller;

	ZOrderComparator(CollageController controller) {
		this.controller = controller;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareZOrder((Panel)lhs, (Panel)rhs);
	}
	
	public int compareZOrder(Panel panel1, Panel panel2) {
		// Example: z-orders 2 and 5 give -3, so panel1 sorts before panel2.
		return panel1.getImage().getZOrder() - panel2.getImage().getZOrder();
	}
}
