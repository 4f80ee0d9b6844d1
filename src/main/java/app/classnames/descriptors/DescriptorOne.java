package app.classnames.descriptors;

/**
 * First descriptor whose class name ClassNames gives.
 */
public class DescriptorOne {
}
