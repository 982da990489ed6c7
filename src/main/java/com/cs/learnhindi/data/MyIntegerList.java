/*
 * A named ArrayList of Integer that adds only a fixed serialVersionUID.
 */
package com.cs.learnhindi.data;

import java.util.ArrayList;

public class MyIntegerList extends ArrayList<Integer> {

	private static final long serialVersionUID = 1L;
}
