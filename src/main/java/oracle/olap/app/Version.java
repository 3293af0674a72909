/*
 * Represents a dotted version string and orders versions by their numeric segments, left to right.
 * compareTo splits both strings into int arrays and compares the shared prefix. If that prefix is
 * equal, any nonzero extra segment makes the longer version greater. main compares three fixed
 * pairs and prints each pair around a character chosen from the result.
 */
package oracle.olap.app;

public class Version implements Comparable<Version> {

	/**
	 * Raw dotted string, kept as given and parsed again on each comparison.
	 */
	private String version;

	public Version(String version) {
		this.version = version;
	}

	/**
	 * Splits on dots, and a segment that is not all digits stays 0, e.g. "11.2.beta" gives [11, 2,
	 * 0]. A digit run beyond int range makes parseInt throw NumberFormatException.
	 */
	private int[] getVersionNumbers() {
		String[] nums = version.split("\\.");
		int[] versions = new int[nums.length];
		for (int i = 0; i < nums.length; i++) {
			if (nums[i].matches("[\\d]+")) {
				versions[i] = Integer.parseInt(nums[i]);
			}
		}
		return versions;
	}

	public String toString() {
		return this.version;
	}

	public int compareTo(Version that) {
		int[] numbers1 = getVersionNumbers();
		int[] numbers2 = that.getVersionNumbers();
		// The shared prefix is compared first, and the first differing segment decides.
		int len = (numbers1.length <=numbers2.length) ? numbers1.length : numbers2.length;
		for (int i = 0; i < len; i++) {
			if (numbers1[i] > numbers2[i]) {
				return 1;
			}
			else if (numbers1[i] < numbers2[i]) {
				return -1;
			}
		}
		if (numbers2.length > numbers1.length) {
			for (int i = numbers1.length; i < numbers2.length; i++) {
				if (numbers2[i] > 0) {
					return -1;
				}
			}
		}
		if (numbers1.length > numbers2.length) {
			for (int i = numbers2.length; i < numbers1.length; i++) {
				if (numbers1[i] > 0) {
					return 1;
				}
			}
		}
	
		return 0;// 0 - equal, 1 greater, -1 less than
	}

	public static void main(String[] args) {

		Version[] verses = { new Version("11.2.0.1.19"), new Version("11.2.0.1"), new Version("11.2.0.1"),
				new Version("11.2.0.1"), new Version("12.1.0.1.0"), new Version("12.1.0") };

		// Steps by two to compare neighbours pairwise, so the array length must be even.
		for (int i = 0; i < verses.length; i = i + 2) {
			int cmp = 61;
			int comp = verses[i].compareTo(verses[i + 1]);
			if (comp > 0) {
				cmp = 62;
			}
			if (comp < 0) {
				cmp = 60;
			}

			System.out.println(verses[i] + " " + (char) cmp + " " + verses[i + 1]);
		}
	}
}
