/*
 * A named ArrayList of Animal entries that adds only a fixed serialVersionUID.
 */
package com.cs.learnhindi.data;

import java.util.ArrayList;

public class MyList extends ArrayList<Animal> {

	private static final long serialVersionUID = 1L;
}
