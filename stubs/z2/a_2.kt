// Stand-in for an unavailable library: particle-effect rotation speed modifier (degrees per second, from a to b).
package z2

/**
 * Holds only a and b, which d_2 reads as the rotation-speed range.
 */
class a_2 {
    var a = 0
    var b = 0
}
