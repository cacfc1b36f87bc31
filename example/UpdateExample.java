/*
 * Runs the read first, then fetches the current root of the host tree's model, so the nodes
 * printed, parents before children, are the ones in place after the read.
 */
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import org.lateralgm.main.LGM;
import org.pelrania.main.UpdateReader;

/**
 * Does LateralGM's part: with its open game, calls readChanges() on ./Scm, then prints the tree
 * the host would show, one node a line, indented by depth.
 */
public class UpdateExample
	{
	public static void main(String[] args)
		{
		UpdateReader.readChanges();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) LGM.tree.getModel().getRoot();
		for (Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();)
			{
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			StringBuilder sb = new StringBuilder();
			// getLevel() is 0 for the root, so the root prints with no indent.
			for (int i = 0; i < n.getLevel(); i++)
				sb.append("  ");
			System.out.println(sb.append(n));
			}
		}
	}
