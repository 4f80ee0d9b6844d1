/*
 * Holds the canonical class names of the two descriptor classes as plain strings.
 */
package app.classnames

import app.classnames.descriptors.DescriptorOne
import app.classnames.descriptors.DescriptorTwo

object ClassNames {
    val descriptorOneClassName = DescriptorOne::class.java.canonicalName as String
    val descriptorTwoClassName = DescriptorTwo::class.java.canonicalName as String
}
