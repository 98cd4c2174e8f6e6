/*
 * Holds one immutable file-system entry (id, name, directory flag, path) that sorts by name
 * through Comparable. Equality and hash code use the directory flag, name and path but not the id,
 * so two entries with different ids are equal when those three match.
 */
package com.sysalio.connected.car.playerapp.model;

public class File implements Comparable {

    private final int id;
    private final String name;
    private final boolean directory;
    private final String path;

    public File(final int id, final String name, final boolean directory,
            String path) {
        this.id = id;
        this.name = name;
        this.directory = directory;
        this.path = path;
    }

    /**
     * Uses case-sensitive String.compareTo, so "Zed" sorts before "abc" because uppercase code
     * points are lower; a null name here throws NullPointerException.
     */
    public int compareByName(final File file2) {
        return name.compareTo(file2.getName());
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    @Override
    public int compareTo(Object o) {
        // Casts without checking, so comparing with a non-File object throws ClassCastException.
        return compareByName((File) o);
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        File other = (File) obj;
        if (directory != other.directory)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (path == null) {
            if (other.path != null)
                return false;
        } else if (!path.equals(other.path))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        result = prime * result + (directory ? 1231 : 1237);
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        return result;
    }

}
