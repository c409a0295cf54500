package model;

/** Extra details an activity binding may carry. */
public class Details {
}
