/*
 * Applies add, drop and restore actions to two shared lists held by AddDropSingliton: the pending
 * courses and the registered courses marked for deletion. Registration and grouping are text flags
 * compared with "1". A group-related course is matched by group code and any other course by
 * course number, and in both cases only the list entry's code is trimmed before the comparison. A
 * registered course that leaves the pending list is moved into the delete list so it can be
 * restored later, while an unregistered one is simply dropped. New and restored entries go to the
 * front of the pending list.
 */
package com.ats.android.ack.student.app.activity.registration.newadddrop.adddropbuissness;

import com.ats.android.ack.student.app.entity.registration.newadddrop.RegisteredCoursesEntity;

import java.util.Iterator;
import java.util.List;

public class AddDropBuissness {
	/**
	 * Removes a course (or its whole group) from the pending courses.
	 * Registered courses are moved to the list of courses to delete.
	 * @param registeredCoursesEntity
	 * **/
	public void removeCourseFromAttempted(final RegisteredCoursesEntity registeredCoursesEntity) {
		// Which branch runs depends on the flags of the argument, not on the flags of each list
		// entry. Every pending entry matching the code is moved or removed, including the argument
		// itself if it is in the list.
		synchronized (this) {
			// check if already registred
			if (registeredCoursesEntity.getIsRegistored().equals("1")) {
				// check if this course is group related course
				if (registeredCoursesEntity.getIsGroupRelated().equals("1")) {
					// remove this course from pending course list
					Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
					// Removing through the iterator keeps the loop valid while entries are taken
					// out.
					while(iterator.hasNext()) {
						RegisteredCoursesEntity entity = iterator.next();
						// For example, with an argument group code "G1", an entry with group code
						// " G1 " matches after trimming; it is added to the delete list before it
						// is taken off the pending list.
						if (entity.getGroupCode().trim().equals(registeredCoursesEntity.getGroupCode())) {
							AddDropSingliton.getInstance().getListOfCoursesToDelete().add(entity);
							iterator.remove();
						}
					}
				} else {
					Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
					while(iterator.hasNext()) {
						RegisteredCoursesEntity entity = iterator.next();
						if (entity.getCourseNo().trim().equals(registeredCoursesEntity.getCourseNo())) {
							AddDropSingliton.getInstance().getListOfCoursesToDelete().add(entity);
							iterator.remove();
						}
					}
				}
			} else {
				if (registeredCoursesEntity.getIsGroupRelated().trim().equals("1")) {
					Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
					while(iterator.hasNext()) {
						RegisteredCoursesEntity entity = iterator.next();
						if (entity.getGroupCode().trim().equals(registeredCoursesEntity.getGroupCode())) {
							iterator.remove();
						}
					}
				} else {
					Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
					while(iterator.hasNext()) {
						RegisteredCoursesEntity entity = iterator.next();
						if (entity.getCourseNo().trim().equals(registeredCoursesEntity.getCourseNo())) {
							iterator.remove();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Brings a course back from the list of courses to delete into the pending courses.
	 * @param registeredCoursesEntity
	 */
	public void retriveCourseFromPending(final RegisteredCoursesEntity registeredCoursesEntity) {
		// First pass: any pending entry with the same course number and activity code is replaced
		// in place by the argument, without changing the list size; hasReplaced records whether
		// this happened.
		synchronized (this) {
			List<RegisteredCoursesEntity> listOfPendingCourses = AddDropSingliton.getInstance().getListOfSelectedCourses();
			int index = 0;
			boolean hasReplaced = false;
			for (RegisteredCoursesEntity register : listOfPendingCourses) {
				if (registeredCoursesEntity.getCourseNo().equals(register.getCourseNo())&& 
						registeredCoursesEntity.getActivityCode().equals(register.getActivityCode())) {
					AddDropSingliton.getInstance().getListOfSelectedCourses().set(index, registeredCoursesEntity);
					hasReplaced = true;
				}
				index ++;
			}
			// For a group course, found becomes true if any entry in the delete list is
			// registered, whichever group that entry belongs to.
			if (registeredCoursesEntity.getIsGroupRelated().equals("1")) {
				boolean found = false;
				Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfCoursesToDelete().iterator();
				while(iterator.hasNext()) {
					RegisteredCoursesEntity entity = iterator.next();
					if (entity.getIsRegistored().equals("1")) {
						found = true;
						break;
					}
				}
				if (found) {
					// When found is true, every group-related entry leaves the pending list,
					// whatever its group, before the entries of the argument's group are brought
					// back.
					Iterator<RegisteredCoursesEntity> pendingIterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
					while(pendingIterator.hasNext()) {
						RegisteredCoursesEntity entity = pendingIterator.next();
						if (entity.getIsGroupRelated().equals("1")) {
							pendingIterator.remove();
						}
					}
					Iterator<RegisteredCoursesEntity> deleteIterator = AddDropSingliton.getInstance().getListOfCoursesToDelete().iterator();
					while(deleteIterator.hasNext()) {
						RegisteredCoursesEntity entity = deleteIterator.next();
						if (entity.getGroupCode().trim().equals(registeredCoursesEntity.getGroupCode())) {
							// Each match is inserted at index 0, so restored entries end up in
							// reverse order. For example, delete-list entries A then B of the same
							// group appear as B, A at the front of the pending list.
							AddDropSingliton.getInstance().getListOfSelectedCourses().add(0, entity);
							deleteIterator.remove();
						}
					}
				} else {
					Iterator<RegisteredCoursesEntity> deleteIterator = AddDropSingliton.getInstance().getListOfCoursesToDelete().iterator();
					while(deleteIterator.hasNext()) {
						RegisteredCoursesEntity entity = deleteIterator.next();
						if (entity.getGroupCode().trim().equals(registeredCoursesEntity.getGroupCode())) {
							AddDropSingliton.getInstance().getListOfSelectedCourses().add(0, entity);
							deleteIterator.remove();
						}
					}
				}
			} else { // NonGroup Course
				// For a non-group course, matching entries always leave the delete list, but they
				// are put back into the pending list only when the first pass replaced nothing, so
				// the course does not appear twice.
				Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfCoursesToDelete().iterator();
				while(iterator.hasNext()) {
					RegisteredCoursesEntity entity = iterator.next();
					if (entity.getCourseNo().trim().equals(registeredCoursesEntity.getCourseNo())) {
						if (!hasReplaced) {
							AddDropSingliton.getInstance().getListOfSelectedCourses().add(0, entity);	
						}
						iterator.remove();
					}
				}
			}
		}
	}
	
	/**
	 * Replaces whatever group is pending with the given list. A registered group-related entry is
	 * moved to the front of the delete list, an unregistered one is discarded, and non-group
	 * entries stay. The new list is then inserted at the front in its own order. Unlike the two
	 * methods above, this one takes no lock.
	 */
	public void addGroupCourses(List<RegisteredCoursesEntity> list) {
		Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
		while(iterator.hasNext()) {
			RegisteredCoursesEntity entity = iterator.next();
			if (entity.getIsRegistored().equals("1") && entity.getIsGroupRelated().equals("1")) {
				AddDropSingliton.getInstance().getListOfCoursesToDelete().add(0, entity);
				iterator.remove();
			} else if (!entity.getIsRegistored().equals("1") && entity.getIsGroupRelated().equals("1")) {
				iterator.remove();
			}
		}
		AddDropSingliton.getInstance().getListOfSelectedCourses().addAll(0, list);
	}
	
	/**
	 * Add Courses To Pending List
	 * @param registeredCoursesEntity
	 */
	public void addCourse(RegisteredCoursesEntity registeredCoursesEntity) {
		List<RegisteredCoursesEntity> selectedCourses = AddDropSingliton.getInstance().getListOfSelectedCourses();
		boolean isRegistered = false;
		boolean hasRegistered = false;
		// Scans the pending list for entries with the same course number and activity code.
		// hasRegistered is set if any entry matches, and isRegistered takes the registered flag of
		// the last match.
		for (RegisteredCoursesEntity registeredCoursesEntity2 : selectedCourses) {
			if (registeredCoursesEntity2.getCourseNo().trim().equals(registeredCoursesEntity.getCourseNo())
					&& registeredCoursesEntity2.getActivityCode().equals(registeredCoursesEntity.getActivityCode())) {
				if (registeredCoursesEntity2.getActivityCode().equals(registeredCoursesEntity.getActivityCode())) {
					isRegistered = registeredCoursesEntity2.getIsRegistored().equals("1");
					hasRegistered = true;
				}
			}
		}
		// A registered match is moved into the delete list and the argument takes its place at the
		// front, so the registered version can still be restored.
		if(isRegistered) {
			if (hasRegistered) {
				Iterator<RegisteredCoursesEntity> iterator = AddDropSingliton.getInstance().getListOfSelectedCourses().iterator();
				while(iterator.hasNext()) {
					RegisteredCoursesEntity entity = iterator.next();
					if (entity.getCourseNo().trim().equals(registeredCoursesEntity.getCourseNo())
							&& entity.getActivityCode().equals(registeredCoursesEntity.getActivityCode())) {
						// When the new entry is the main activity of a course with more than one
						// activity, both flags being "1", it is marked as needing an activity
						// update.
						if (registeredCoursesEntity.getIsMain().equals("1") 
								&& registeredCoursesEntity.getHasMoreThanOneActivity().equals("1")) {
							registeredCoursesEntity.setNeededActionUpdateCourseActivity(true);
						}
						AddDropSingliton.getInstance().getListOfCoursesToDelete().add(entity);
						iterator.remove();
					}
				}
				AddDropSingliton.getInstance().getListOfSelectedCourses().add(0, registeredCoursesEntity);	
			} else {
				AddDropSingliton.getInstance().getListOfSelectedCourses().add(0, registeredCoursesEntity);
			}
		} else {
			// An unregistered match is overwritten in place by the argument, so it keeps its
			// position; with no match at all, the argument is added at the front.
			if (hasRegistered) { // This mean that this course has already added by student. , so we need to replace it.
				int index = 0;
				for (RegisteredCoursesEntity registeredCoursesEntity2 : selectedCourses) {
					if (registeredCoursesEntity2.getCourseNo().trim().equals(registeredCoursesEntity.getCourseNo())
							&& registeredCoursesEntity2.getActivityCode().equals(registeredCoursesEntity.getActivityCode())) {
						AddDropSingliton.getInstance().getListOfSelectedCourses().set(index, registeredCoursesEntity);
					}
					index ++;
				}
			} else { // Normally not registered.
				AddDropSingliton.getInstance().getListOfSelectedCourses().add(0, registeredCoursesEntity);	
			}
		}
	}
}
