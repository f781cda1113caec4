// Stand-in for an unavailable library: particle-effect range modifier.
// kind 0: initial rotation in degrees, from b to c.
// kind 1: speed, b the vertical and c the horizontal maximum in dp per millisecond.
package z2

/**
 * Holds only values; d_2 reads b and c according to kind.
 */
class c_2(val kind: Int) {
    var b = 0f
    var c = 0f
}
