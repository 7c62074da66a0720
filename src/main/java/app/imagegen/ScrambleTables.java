/*
 * Rebuilds two fixed strings by running fixed lists of index swaps over scrambled literals in
 * reverse order. Each method copies its literal into a list of characters, copies its table,
 * reverses the copy and swaps each pair in turn, then joins the characters back into a string.
 * ApiClient uses unscrambleSecond for the host part of its default base URL. The tables are public
 * and mutable, so changing their content or order changes the strings returned.
 */
package app.imagegen;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Pair;

public final class ScrambleTables {
    /**
     * Swaps for the 50-character literal in unscrambleFirst; every index lies in 0..49, and a pair
     * whose two indices match, such as (2, 2), leaves the list unchanged.
     */
    public static final ArrayList<Pair<Integer, Integer>> firstTable = CollectionsKt.arrayListOf(
            new Pair<>(17, 13), new Pair<>(35, 43), new Pair<>(32, 27), new Pair<>(42, 35), new Pair<>(12, 3),
                new Pair<>(20, 46), new Pair<>(48, 4), new Pair<>(16, 31), new Pair<>(25, 32), new Pair<>(19, 23),
                new Pair<>(24, 43), new Pair<>(3, 17), new Pair<>(6, 19), new Pair<>(39, 49), new Pair<>(9, 17),
                new Pair<>(0, 27), new Pair<>(2, 2), new Pair<>(48, 8), new Pair<>(36, 18), new Pair<>(49, 46),
                new Pair<>(21, 2), new Pair<>(14, 45), new Pair<>(43, 10), new Pair<>(26, 12), new Pair<>(25, 45),
                new Pair<>(10, 22), new Pair<>(17, 40), new Pair<>(22, 25), new Pair<>(32, 22), new Pair<>(48, 23),
                new Pair<>(35, 48), new Pair<>(32, 40), new Pair<>(40, 13), new Pair<>(24, 29), new Pair<>(47, 15),
                new Pair<>(29, 34), new Pair<>(33, 32), new Pair<>(36, 43), new Pair<>(7, 14), new Pair<>(19, 24),
                new Pair<>(41, 30), new Pair<>(32, 38), new Pair<>(5, 24), new Pair<>(6, 23), new Pair<>(38, 48),
                new Pair<>(3, 13), new Pair<>(2, 12), new Pair<>(15, 37), new Pair<>(41, 18), new Pair<>(29, 41),
                new Pair<>(15, 2), new Pair<>(41, 32), new Pair<>(42, 20), new Pair<>(26, 13), new Pair<>(25, 48),
                new Pair<>(49, 30), new Pair<>(3, 30), new Pair<>(30, 18), new Pair<>(31, 42), new Pair<>(40, 44),
                new Pair<>(25, 7), new Pair<>(49, 48), new Pair<>(41, 16), new Pair<>(24, 36), new Pair<>(34, 35),
                new Pair<>(7, 6), new Pair<>(25, 30), new Pair<>(0, 42), new Pair<>(27, 46), new Pair<>(49, 8),
                new Pair<>(49, 34), new Pair<>(13, 44), new Pair<>(20, 19), new Pair<>(16, 7), new Pair<>(29, 15),
                new Pair<>(47, 12), new Pair<>(39, 2), new Pair<>(37, 17), new Pair<>(21, 13), new Pair<>(43, 12),
                new Pair<>(9, 48), new Pair<>(36, 35), new Pair<>(4, 36), new Pair<>(15, 12), new Pair<>(45, 35),
                new Pair<>(5, 2), new Pair<>(24, 13), new Pair<>(13, 23), new Pair<>(49, 15), new Pair<>(42, 1),
                new Pair<>(9, 20), new Pair<>(44, 8), new Pair<>(4, 3), new Pair<>(21, 38), new Pair<>(14, 39),
                new Pair<>(42, 21), new Pair<>(47, 31), new Pair<>(0, 21), new Pair<>(1, 24), new Pair<>(2, 26));
    /**
     * Swaps for the 20-character literal in unscrambleSecond, with indices in 0..19; an index at
     * or past the literal's length would make Collections.swap throw IndexOutOfBoundsException.
     */
    public static final ArrayList<Pair<Integer, Integer>> secondTable = CollectionsKt.arrayListOf(
            new Pair<>(9, 12), new Pair<>(8, 16), new Pair<>(9, 8), new Pair<>(2, 7), new Pair<>(10, 14),
                new Pair<>(9, 12), new Pair<>(14, 16), new Pair<>(19, 4), new Pair<>(2, 16), new Pair<>(10, 18),
                new Pair<>(3, 11), new Pair<>(11, 8), new Pair<>(14, 1), new Pair<>(5, 7), new Pair<>(1, 5),
                new Pair<>(4, 5), new Pair<>(1, 13), new Pair<>(7, 0), new Pair<>(3, 18), new Pair<>(10, 18),
                new Pair<>(0, 13), new Pair<>(11, 1), new Pair<>(4, 9), new Pair<>(11, 13), new Pair<>(13, 6),
                new Pair<>(6, 4), new Pair<>(11, 13), new Pair<>(12, 2), new Pair<>(10, 9), new Pair<>(13, 3),
                new Pair<>(9, 11), new Pair<>(6, 1), new Pair<>(16, 16), new Pair<>(4, 6), new Pair<>(0, 17),
                new Pair<>(18, 19), new Pair<>(4, 17), new Pair<>(1, 5), new Pair<>(4, 8), new Pair<>(3, 11),
                new Pair<>(12, 4), new Pair<>(15, 1), new Pair<>(2, 10), new Pair<>(6, 5), new Pair<>(13, 18),
                new Pair<>(4, 6), new Pair<>(2, 15), new Pair<>(17, 0), new Pair<>(17, 14), new Pair<>(1, 0),
                new Pair<>(0, 18), new Pair<>(15, 9), new Pair<>(13, 18), new Pair<>(19, 0), new Pair<>(17, 5),
                new Pair<>(11, 17), new Pair<>(8, 12), new Pair<>(12, 16), new Pair<>(11, 9), new Pair<>(0, 3),
                new Pair<>(16, 1), new Pair<>(7, 15), new Pair<>(9, 9), new Pair<>(14, 7), new Pair<>(12, 19),
                new Pair<>(10, 10), new Pair<>(1, 5), new Pair<>(18, 15), new Pair<>(0, 17), new Pair<>(17, 18),
                new Pair<>(14, 10), new Pair<>(17, 15), new Pair<>(9, 2), new Pair<>(7, 3), new Pair<>(16, 8),
                new Pair<>(2, 4), new Pair<>(6, 9), new Pair<>(14, 12), new Pair<>(16, 3), new Pair<>(4, 7),
                new Pair<>(3, 13), new Pair<>(10, 5), new Pair<>(0, 19), new Pair<>(11, 2), new Pair<>(18, 6),
                new Pair<>(15, 0), new Pair<>(18, 0), new Pair<>(18, 13), new Pair<>(17, 3), new Pair<>(18, 12),
                new Pair<>(17, 9), new Pair<>(14, 17), new Pair<>(3, 3), new Pair<>(17, 15), new Pair<>(19, 16),
                new Pair<>(13, 2), new Pair<>(18, 17), new Pair<>(17, 10), new Pair<>(10, 9), new Pair<>(14, 16));

    // Undoes the swaps of the second table, last swap first.
    public static String unscrambleSecond() {
        // The literal is rebuilt on each call, so repeated calls return the same string.
        char[] arr1 = "medoopiad.iagr.ppz.c".toCharArray();
        // Boxed into a List because Collections.swap works on lists, not arrays.
        ArrayList<Character> arr2 = new ArrayList<>(arr1.length);
        for (char el : arr1) {
            arr2.add(el);
        }
        // The table is copied before reversing. Collections.reverse works in place, so reversing
        // the shared table itself would flip its order for every later call, and every second call
        // would return a different string.
        ArrayList<Pair<Integer, Integer>> secondSwap = new ArrayList<>();
        secondSwap.addAll(secondTable);
        Collections.reverse(secondSwap);
        // A swap undoes itself, so replaying the swaps last to first inverts a forward pass. For
        // example, forward swaps (0,1) then (1,2) turn "abc" into "bac" then "bca". The reversed
        // pass swaps (1,2) to get "bac", then (0,1) to get "abc" again.
        for (Pair<Integer, Integer> swap : secondSwap) {
            Collections.swap(arr2, swap.getFirst(), swap.getSecond());
        }
        // Converts the character list back into a char array for the String constructor.
        return new String(CollectionsKt.toCharArray(arr2));
    }

    // Undoes the swaps of the first table, last swap first.
    public static String unscrambleFirst() {

        // Same steps as unscrambleSecond, over a 50-character literal and firstTable.
        char[] arr1 = "1bajb32701dss7n0756006dme00cpae1aef2bc655c1c117fh8".toCharArray();
        ArrayList<Character> arr2 = new ArrayList<>(arr1.length);
        for (char el : arr1) {
            arr2.add(el);
        }
        ArrayList<Pair<Integer, Integer>> firstSwap = new ArrayList<>();
        // Copied for the same reason as in unscrambleSecond, so firstTable keeps its order across
        // calls.
        firstSwap.addAll(firstTable);
        Collections.reverse(firstSwap);
        for (Pair<Integer, Integer> swap : firstSwap) {
            Collections.swap(arr2, swap.getFirst(), swap.getSecond());
        }
        return new String(CollectionsKt.toCharArray(arr2));
    }
}
