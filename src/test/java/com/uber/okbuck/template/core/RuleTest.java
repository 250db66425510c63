/*
 * Pins the two static helpers that templates use: valid, which decides whether a value is written,
 * and sorted, which orders list attributes.
 */
package com.uber.okbuck.template.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class RuleTest {

  @Test
  public void validRejectsNullAndEmptyValuesOnly() {
    // Only null and empty strings, collections and maps count as invalid; zero is valid, so
    // numbers are not checked for emptiness.
    assertFalse(Rule.valid(null));
    assertFalse(Rule.valid(""));
    assertFalse(Rule.valid(Collections.emptyList()));
    assertFalse(Rule.valid(Collections.emptyMap()));
    assertTrue(Rule.valid("a"));
    assertTrue(Rule.valid(Collections.singleton("a")));
    assertTrue(Rule.valid(Collections.singletonMap("k", "v")));
    assertTrue(Rule.valid(0));
  }

  @Test
  public void sortedReturnsANewSortedCollectionAndLeavesTheArgument() {
    // A mutable list is used so that an in-place sort would show up in the second assertion.
    List<String> given = new ArrayList<>(Arrays.asList("c", "a", "b"));
    assertEquals(Arrays.asList("a", "b", "c"), new ArrayList<>(Rule.sorted(given)));
    assertEquals(Arrays.asList("c", "a", "b"), given);
  }
}
