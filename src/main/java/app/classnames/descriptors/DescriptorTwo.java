package app.classnames.descriptors;

/**
 * Second descriptor whose class name ClassNames gives.
 */
public class DescriptorTwo {
}
